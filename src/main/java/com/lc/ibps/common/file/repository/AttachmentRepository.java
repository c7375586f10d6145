/*
 * Reads attachment rows from FILE_ATTACHMENT with JdbcClient, mapping each row's columns onto
 * AttachmentPo properties. Lookups go by id or by MD5, and getByMd5 builds on queryByMd5.
 */
package com.lc.ibps.common.file.repository;

import com.lc.ibps.common.file.persistence.dao.AttachmentQueryDao;
import com.lc.ibps.common.file.persistence.entity.AttachmentPo;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.simple.JdbcClient;
import org.springframework.stereotype.Repository;

@Repository
public class AttachmentRepository implements AttachmentQueryDao {

	/**
	 * Each query appends its own condition with a named parameter, not a raw value.
	 */
	private static final String SELECT = "SELECT * FROM FILE_ATTACHMENT WHERE ";

	private JdbcClient jdbcClient;

	@Autowired
	public void setJdbcClient(JdbcClient jdbcClient) {
		this.jdbcClient = jdbcClient;
	}

	@Override
	public AttachmentPo get(String id) {
		// optional() is empty when no row matches, and that case becomes null here.
		return jdbcClient.sql(SELECT + "ID = :id").param("id", id).query(AttachmentPo.class).optional().orElse(null);
	}

	public AttachmentPo getByMd5(String md5) {
		List<AttachmentPo> list = queryByMd5(md5);
		// With several rows for one MD5, the first is returned; without ORDER BY, the database
		// picks that order.
		return list.isEmpty() ? null : list.get(0);
	}

	@Override
	public List<AttachmentPo> queryByMd5(String md5) {
		return jdbcClient.sql(SELECT + "MD5 = :md5").param("md5", md5).query(AttachmentPo.class).list();
	}
}

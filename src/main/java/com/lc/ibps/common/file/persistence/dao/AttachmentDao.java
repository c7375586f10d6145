/*
 * Writes attachment records to FILE_ATTACHMENT through Spring's JdbcClient. Insert and update bind
 * named parameters from the AttachmentPo's bean properties, so each :name must match a property,
 * while delete binds only the id. Keyed updates look up SQL text in a fixed map.
 */
package com.lc.ibps.common.file.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.common.file.persistence.entity.AttachmentPo;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.simple.JdbcClient;
import org.springframework.stereotype.Repository;

@Repository
public class AttachmentDao implements IDao<String, AttachmentPo> {

	/**
	 * Only updateDirectoryType is defined. Its :ids parameter takes a collection, which
	 * named-parameter binding expands into one placeholder per element, so two ids become IN (?,
	 * ?).
	 */
	private static final Map<String, String> SQL = Map.of("updateDirectoryType",
			"UPDATE FILE_ATTACHMENT SET TYPE_ID = :typeId WHERE ID IN (:ids)");

	private JdbcClient jdbcClient;

	/**
	 * Setter injection means an instance made with new has no client until one is set.
	 */
	@Autowired
	public void setJdbcClient(JdbcClient jdbcClient) {
		this.jdbcClient = jdbcClient;
	}

	@Override
	public void create(AttachmentPo po) {
		jdbcClient.sql("INSERT INTO FILE_ATTACHMENT (ID, MD5, FILE_TYPE, TYPE_ID, NOTE, IS_FAIL, CREATOR, CREATOR_NAME, STORE_TYPE)"
				+ " VALUES (:id, :md5, :fileType, :typeId, :note, :isFail, :creator, :creatorName, :storeType)").paramSource(po).update();
	}

	@Override
	public void update(AttachmentPo po) {
		// Every column except ID is overwritten, so null properties on po become NULL in the row.
		jdbcClient.sql("UPDATE FILE_ATTACHMENT SET MD5 = :md5, FILE_TYPE = :fileType, TYPE_ID = :typeId, NOTE = :note, IS_FAIL = :isFail,"
				+ " CREATOR = :creator, CREATOR_NAME = :creatorName, STORE_TYPE = :storeType WHERE ID = :id").paramSource(po).update();
	}

	@Override
	public void delete(String id) {
		jdbcClient.sql("DELETE FROM FILE_ATTACHMENT WHERE ID = :id").param("id", id).update();
	}

	@Override
	public void updateByKey(String sqlKey, Map<String, Object> params) {
		jdbcClient.sql(SQL.get(sqlKey)).params(params).update();
	}
}

/*
 * Exercises the persistence service against the embedded database: save and the values it merges
 * from params, update followed by delete, MD5 uniqueness and failed-record lookup, and a bulk
 * directory-type update through the Attachment domain bean.
 */
package com.lc.ibps.common.file;

import static org.junit.Assert.*;

import com.lc.ibps.common.file.domain.Attachment;
import com.lc.ibps.common.file.persistence.entity.AttachmentPo;
import com.lc.ibps.components.upload.service.IFileInfoPersistenceService;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

public class FileInfoPersistenceImplTest {

	/**
	 * One context and database serve all tests, and rows persist between them. Each test therefore
	 * uses its own ids and MD5 values.
	 */
	private static final AnnotationConfigApplicationContext ctx = new AnnotationConfigApplicationContext(FileConfig.class);
	private static final IFileInfoPersistenceService<AttachmentPo> service = ctx.getBean("defaultUploadPersistenceService", IFileInfoPersistenceService.class);

	private static AttachmentPo po(String id, String md5) {
		AttachmentPo po = service.initFileInfo();
		po.setId(id);
		po.setMd5(md5);
		return po;
	}

	@Test
	public void save() {
		AttachmentPo po = po("s", "ms");
		po.setNote("own");
		service.save(po, Map.of("curUserId", "u1", "storeType", "FTP", "note", "p", "fileType", "pdf", "typeId", 5));
		po = service.getLoaclUpload("s");
		// Expected values show how save merges: creator comes from curUserId, and store type is
		// DISK despite FTP. The object's own note is kept over the params note, file type comes
		// from params, and type id is empty although params give 5.
		assertEquals(List.of("u1", "DISK", "own", "pdf", ""), List.of(po.getCreator(), po.getStoreType(), po.getNote(), po.getFileType(), po.getTypeId()));
		// Saving null is expected to return null rather than throw.
		assertNull(service.save(null, Map.of()));
	}

	@Test
	public void updateThenDelete() {
		AttachmentPo po = service.save(po("u", "mu"), Map.of());
		po.setFileType("doc");
		service.update(po, Map.of("storeType", "DATABASE"));
		po = service.getLoaclUpload("u");
		assertEquals("doc DATABASE", po.getFileType() + " " + po.getStoreType());
		service.deleteInfo("u");
		assertNull(service.getLoaclUpload("u"));
	}

	@Test
	public void md5Jobs() {
		AttachmentPo po = service.save(po("a", "m"), Map.of());
		// Only one record has MD5 m at this point, so it counts as unique, and no record is marked
		// failed yet.
		assertTrue(service.isUnique(po));
		assertNull(service.getByIsFail("m"));
		AttachmentPo failed = po("b", "m");
		failed.setIsFail((short) 1);
		service.save(failed, Map.of());
		// A second record with the same MD5, flagged failed, makes the first no longer unique, and
		// getByIsFail returns that second record.
		assertFalse(service.isUnique(po));
		assertEquals("b", service.getByIsFail("m").getId());
		assertEquals("m", service.getByMd5("m").getMd5());
		assertNull(service.getByMd5("x"));
	}

	@Test
	public void updateDirectoryType() {
		for (String id : List.of("d1", "d2", "d3")) service.save(po(id, "md"), Map.of());
		ctx.getBean(Attachment.class).updateDirectoryType(List.of("d1", "d2"), "t");
		assertEquals(List.of("t", "t"), List.of(service.getLoaclUpload("d1").getTypeId(), service.getLoaclUpload("d2").getTypeId()));
		// d3 was left out of the id list, so its type id is expected to stay null.
		assertNull(service.getLoaclUpload("d3").getTypeId());
	}
}

/*
 * Command-line demo that starts the Spring context and saves one attachment whose id and MD5 come
 * from the first two arguments. It then reads the attachment back by MD5 and prints its id,
 * creator name, file type and store type.
 */
package com.lc.ibps.common.file;

import com.lc.ibps.common.file.persistence.entity.AttachmentPo;
import com.lc.ibps.components.upload.service.IFileInfoPersistenceService;

import java.util.Map;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

public class FileExample {

	public static void main(String[] args) {
		// Try-with-resources closes the context, shutting down the embedded database on exit.
		try (AnnotationConfigApplicationContext ctx = new AnnotationConfigApplicationContext(FileConfig.class)) {
			// The bean is fetched by name as the raw interface type, so the AttachmentPo type is
			// unchecked.
			IFileInfoPersistenceService<AttachmentPo> service = ctx.getBean("defaultUploadPersistenceService", IFileInfoPersistenceService.class);
			AttachmentPo po = service.initFileInfo();
			po.setId(args[0]);
			po.setMd5(args[1]);
			// The printed line shows which of these passed values the stored record carries.
			service.save(po, Map.of("curUserName", "admin", "fileType", "png"));
			po = service.getByMd5(args[1]);
			System.out.println(po.getId() + " " + po.getCreatorName() + " " + po.getFileType() + " " + po.getStoreType());
		}
	}
}

/*
 * Write operations for records of type P keyed by PK.
 */
package com.lc.ibps.base.framework.persistence.dao;

import java.util.Map;

public interface IDao<PK, P> {

	void create(P po);

	void update(P po);

	void delete(PK id);

	void updateByKey(String sqlKey, Map<String, Object> params);
}

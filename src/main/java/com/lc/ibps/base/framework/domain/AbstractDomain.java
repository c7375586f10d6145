/*
 * Base for domain objects whose save, update and delete each forward to the matching call on a
 * subclass-supplied IDao. The keyed update runs a statement named by sqlKey with a map of named
 * values. Subclasses also supply init, the PO class and a query DAO.
 */
package com.lc.ibps.base.framework.domain;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public abstract class AbstractDomain<PK, P> implements Serializable {

	protected abstract void init();

	public abstract Class<P> getPoClass();

	protected abstract IDao<PK, P> getInternalDao();

	protected abstract IQueryDao<PK, P> getInternalQueryDao();

	public void save(P po) {
		getInternalDao().create(po);
	}

	public void update(P po) {
		getInternalDao().update(po);
	}

	public void delete(PK id) {
		getInternalDao().delete(id);
	}

	/**
	 * sqlKey selects the statement and params supplies its named values.
	 */
	public void update(String sqlKey, Object param, Map<String, Object> params) {
		getInternalDao().updateByKey(sqlKey, params);
	}

	protected ParamBuilder b() {
		return new ParamBuilder();
	}

	/**
	 * ParamBuilder is itself the map, so p() returns the same instance. For example, b().a("ids",
	 * list).a("typeId", "t").p() yields a two-entry map, and a repeated key keeps the last value.
	 */
	protected static class ParamBuilder extends HashMap<String, Object> {

		public ParamBuilder a(String key, Object value) {
			put(key, value);
			return this;
		}

		public Map<String, Object> p() {
			return this;
		}
	}
}

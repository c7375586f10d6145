/*
 * Read-side lookup of one record of type P by its key.
 */
package com.lc.ibps.base.framework.persistence.dao;

public interface IQueryDao<PK, P> {

	P get(PK id);
}

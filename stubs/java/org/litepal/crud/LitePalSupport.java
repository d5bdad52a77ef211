// Stand-in for the LitePal ORM (org.litepal): the base class of stored models. Each model
// class is a table in the platform's SQLite, with one column per stored field.
package org.litepal.crud;

public class LitePalSupport {

    /** The row id, 0 until the model is saved or when it was not read from the table. */
    transient long baseObjId;

    public long getBaseObjId() {
        return baseObjId;
    }

    /** Inserts this model, or updates its row once it has one. False when that fails. */
    public boolean save() {
        try {
            ModelStore.save(this);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Updates every row that matches the conditions (SQL where clause with ? and its values)
     * with this model's values, or inserts it when none matches.
     */
    public boolean saveOrUpdate(String... conditions) {
        try {
            ModelStore.saveOrUpdate(this, conditions);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}

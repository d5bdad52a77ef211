/*
 * Empty abstract base that FileModel extends; it holds no state.
 */
package com.prilaria.writing.model;

public abstract class BaseFileModel {
    public BaseFileModel() {
    }
}

/*
 * Extends BaseForm with one int count, childSize, which is zero until it is set.
 */
package com.ss.c4.p4p.security.standard;

public class ParentChildForm extends BaseForm {
  private int childSize;

  public int getChildSize() {
    return childSize;
  }

  public void setChildSize(int childSize) {
    this.childSize = childSize;
  }
}

/*
 * Password transformation that shows each character of the text as the first character of the
 * given mask string, through MaskedText.
 */
package com.tortavo.bims.gridpasswordview;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public class PasswordMaskTransformation extends PasswordTransformationMethod {

  String mask;

  public PasswordMaskTransformation(String mask) {
    this.mask = mask;
  }

  @Override
  public CharSequence getTransformation(CharSequence source, View view) {
    return new MaskedText(this, source);
  }

}

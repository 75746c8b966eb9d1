/*
 * Display text for PasswordMaskTransformation: it has the same length as the source, and every
 * position shows the mask's first character.
 */
package com.tortavo.bims.gridpasswordview;

class MaskedText implements CharSequence {
  private CharSequence text;
  final PasswordMaskTransformation transformation;

  public MaskedText(PasswordMaskTransformation transformation, CharSequence source) {
    this.transformation = transformation;
    this.text = source;
  }

  @Override
  public int length() {
    return text.length();
  }

  @Override
  public char charAt(int index) {
    // The index is ignored; an empty mask makes charAt throw.
    return transformation.mask.charAt(0);
  }

  @Override
  public CharSequence subSequence(int start, int end) {
    return text.subSequence(start, end);
  }
}

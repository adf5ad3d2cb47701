/*
 * Wraps a BarCodeImage built from the given type, text and text flag in an ImageSVGRenderer,
 * returned as a JasperReports renderable.
 */
package com.cyrenor.reporttool.util;

import net.sf.jasperreports.engine.JRRenderable;

public class BarCodeGenerator {

  public static JRRenderable createBarCode(int barcodeTypeID, String code_data, boolean isIncludeString) {
    return new ImageSVGRenderer(new BarCodeImage(barcodeTypeID, code_data, isIncludeString));
  }

}

/*
 * Draws a barcode onto a Graphics2D for a JFreeChart Drawable. The constructor only stores the
 * settings, and nothing is encoded until draw runs. So a type number, text or flag that does not
 * work fails when the element is drawn, not when it is created. In draw, the type number picks a
 * Barbecue factory method. The text is encoded, the printed label is switched on or off, and the
 * resulting image is stretched to fill the target rectangle.
 */
package com.cyrenor.reporttool.util;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import net.sourceforge.barbecue.Barcode;
import net.sourceforge.barbecue.BarcodeFactory;
import net.sourceforge.barbecue.BarcodeImageHandler;

import org.jfree.ui.Drawable;

class BarCodeImage implements Drawable {

  /**
   * Symbology selector read by the switch in draw; the numbers 0 to 24 are fixed positions, so
   * renumbering a case changes what existing callers get.
   */
  private int type;
  private String text;
  private boolean showText;

  /**
   * Defaults to type 8, which is Code 39 via createCode39, with empty text and no printed label.
   */
  BarCodeImage() {
    this(8, "", false);

  }

  BarCodeImage(int type, String text, boolean showText) {

    this.type = type;
    this.text = text;
    this.showText = showText;

  }

  /**
   * A type outside 0 to 24 matches no case and leaves barcode null, so the setDrawingText call
   * below throws, and that surfaces as the RuntimeException from the catch.
   */
  public void draw(Graphics2D g, Rectangle2D area) {

    Barcode barcode = null;
    try {
      switch (type) {
        case 0:
          barcode = BarcodeFactory.create2of7(text);
          break;
        case 1:
          barcode = BarcodeFactory.create3of9(text, false);
          break;
        case 2:
          barcode = BarcodeFactory.createBookland(text);
          break;
        case 3:
          barcode = BarcodeFactory.createCodabar(text);
          break;
        case 4:
          barcode = BarcodeFactory.createCode128(text);
          break;
        case 5:
          barcode = BarcodeFactory.createCode128A(text);
          break;
        case 6:
          barcode = BarcodeFactory.createCode128B(text);
          break;
        case 7:
          barcode = BarcodeFactory.createCode128C(text);
          break;
        case 8:
          barcode = BarcodeFactory.createCode39(text, false);
          break;
        case 9:
          barcode = BarcodeFactory.createEAN128(text);
          break;
        case 10:
          barcode = BarcodeFactory.createEAN13(text);
          break;
        case 11:
          barcode = BarcodeFactory.createGlobalTradeItemNumber(text);
          break;
        case 12:
          barcode = BarcodeFactory.createInt2of5(text, false);
          break;
        case 13:
          barcode = BarcodeFactory.createMonarch(text);
          break;
        case 14:
          barcode = BarcodeFactory.createNW7(text);
          break;
        case 15:
          barcode = BarcodeFactory.createPDF417(text);
          break;
        case 16:
          barcode = BarcodeFactory.createSCC14ShippingCode(text);
          break;
        case 17:
          barcode = BarcodeFactory.createShipmentIdentificationNumber(text);
          break;
        case 18:
          barcode = BarcodeFactory.createSSCC18(text);
          break;
        case 19:
          barcode = BarcodeFactory.createStd2of5(text, false);
          break;
        case 20:
          // The first argument to createUCC128 is passed as an empty string, and the whole text
          // goes in the second argument.
          barcode = BarcodeFactory.createUCC128("", text);
          break;
        case 21:
          barcode = BarcodeFactory.createUPCA(text);
          break;
        case 22:
          barcode = BarcodeFactory.createUSD3(text, false);
          break;
        case 23:
          barcode = BarcodeFactory.createUSD4(text);
          break;
        case 24:
          barcode = BarcodeFactory.createUSPS(text);
          break;
      }

      barcode.setDrawingText(showText);
      // The image is scaled to the area's width and height independently, so the barcode's aspect
      // ratio is not kept; fractional coordinates are truncated to int.
      g.drawImage(BarcodeImageHandler.getImage(barcode), (int) area.getX(), (int) area.getY(), (int) area.getWidth(), (int) area.getHeight(), null);
    } catch (Exception ex) {
      // Only the message is carried over, and the original exception is not attached as the cause.
      throw new RuntimeException(ex.getMessage());
    }

  }
}

/*
 * Adapts a Drawable, such as a chart from ChartImageGenerator, to JasperReports' SVG renderer so
 * the report engine can draw it into its image area.
 */
package com.cyrenor.reporttool.util;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import net.sf.jasperreports.engine.JRAbstractSvgRenderer;

import org.jfree.ui.Drawable;

public class ImageSVGRenderer extends JRAbstractSvgRenderer
{
    private Drawable drawable = null;

    public ImageSVGRenderer(Drawable drawable)
    {
        this.drawable = drawable;
    }

    public void render(Graphics2D g, Rectangle2D area)
    {
        // A null drawable, as left by an unmatched chart type, renders as an empty area.
        if (drawable != null)
        {
            drawable.draw(g, area);
        }
    }

    public Drawable getDrawable()
    {
        return drawable;
    }
}

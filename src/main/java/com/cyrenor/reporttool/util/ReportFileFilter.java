/*
 * Swing file-chooser filter that shows folders, plus files whose extension appears in a
 * comma-separated list, compared without regard to case.
 */
package com.cyrenor.reporttool.util;

import java.io.File;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.filechooser.FileFilter;

public class ReportFileFilter extends FileFilter
{
    private String m_description = null;
    private String[] m_extensionList = null;

    public ReportFileFilter(String extList, String description)
    {
        this.m_description = description;

        // Lowercasing once here lets accept compare with equals. Example: "JRXML,Xml" is stored as
        // {"jrxml", "xml"}. Tokens are kept exactly as split, so the list must not have spaces
        // around its commas.
        String exts = extList.toLowerCase();
        Vector v = new Vector();
        StringTokenizer tkn = new StringTokenizer(exts, ",");
        while (tkn.hasMoreTokens())
            v.add(tkn.nextToken());
        m_extensionList = new String[v.size()];
        v.toArray(m_extensionList);
    }

    public String getDescription()
    {
        return m_description;
    }

    public String[] getExtensionList()
    {
        return m_extensionList;
    }

    public boolean accept(File f)
    {
        // folders are always allowed
        if (f == null)
        {
            // A null file is rejected before isDirectory is called on it.
            return false;
        }
        if (f.isDirectory())
        {
            return true;
        }

        String _fileExt = null;
        String _fileName = f.getName();

        int i = _fileName.lastIndexOf('.');
        // The extension is the text after the last dot, but only when that dot is neither the
        // first nor the last character. Example: "a.tar.GZ" gives "gz", while ".profile", "notes."
        // and "README" leave _fileExt null and match nothing.
        if (i > 0 && i < _fileName.length() - 1)
        {
            _fileExt = _fileName.substring(i + 1).toLowerCase();
        }

        boolean check = false;
        for (int j = 0; j < m_extensionList.length; j++)
        {
            if (m_extensionList[j].equals(_fileExt))
            {
                check = true;
                break;
            }
        }
        return check;
    }
}

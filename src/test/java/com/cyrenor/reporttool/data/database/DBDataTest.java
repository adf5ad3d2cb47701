/*
 * Tests how DBData builds a JDBC URL and driver class name from its type, server, port, database
 * name, account and extra URL text when rebuildDBURLAndDriver is called. It also tests equals,
 * clone, toString and a serialized copy. The helper rebuilt fixes every connection value except
 * the type and account, so each test varies only those.
 */
package com.cyrenor.reporttool.data.database;

import static com.cyrenor.reporttool.TestReports.roundTrip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;

import org.junit.Test;

public class DBDataTest
{
    private static DBData rebuilt(String type, String account, String password)
    {
        // The arguments are account, password, type, server, port and database, in that order. All
        // setters run before rebuildDBURLAndDriver, whose result the tests read.
        DBData data = new DBData(account, password, type, "db.local", "1234", "sales");
        data.setODBCBridge("bridge");
        data.setIfxServerName("ifx");
        data.rebuildDBURLAndDriver();
        return data;
    }

    @Test
    public void urlAndDriverForEachDatabaseType()
    {
        // Each row holds a type, its expected URL and its expected driver. The last row shows that
        // a type outside the list yields fixed error strings rather than an exception.
        String[][] expected = {
            {DBData.ODBC, "jdbc:odbc:bridge", "sun.jdbc.odbc.JdbcOdbcDriver"},
            {DBData.MSSQL, "jdbc:inetdae:db.local:1234?database=sales&sql7=true&charset=Big5", "com.inet.tds.TdsDriver"},
            {DBData.ORACLE, "jdbc:oracle:thin:@db.local:1234:sales", "oracle.jdbc.driver.OracleDriver"},
            {DBData.MYSQL, "jdbc:mysql://db.local:1234/sales?useUnicode=true&characterEncoding=Big5", "org.gjt.mm.mysql.Driver"},
            {DBData.SYBASE, "jdbc:sybase:Tds:db.local:1234/sales?CHARSET=big5", "com.sybase.jdbc2.jdbc.SybDriver"},
            {DBData.DB2APP, "jdbc:db2:sales", "COM.ibm.db2.jdbc.app.DB2Driver"},
            {DBData.DB2NET, "jdbc:db2://db.local:1234/sales", "COM.ibm.db2.jdbc.net.DB2Driver"},
            {DBData.DBMAKER, "jdbc:dbmaker:sales", "dbmaker.sql.JdbcOdbcDriver"},
            {"Unknown", "jdbc:error!!!", "error!!!"}};
        for (String[] row : expected)
        {
            DBData data = rebuilt(row[0], "", "");
            // Passing the type as the assertion message makes a failure name the row that broke.
            assertEquals(row[0], row[1], data.getDBURL());
            assertEquals(row[0], row[2], data.getDBDriver());
        }
    }

    @Test
    public void informixPutsTheAccountInTheUrlOnlyWhenThereIsOne()
    {
        // With an empty account the URL has no user or password segment.
        assertEquals("jdbc:informix-sqli://db.local:1234/sales:INFORMIXSERVER=ifx;NEWLOCALE=zh_tw,zh_tw;NEWCODESET=big5,Big5,37532",
            rebuilt(DBData.INFORMIX, "", "").getDBURL());
        DBData withAccount = rebuilt(DBData.INFORMIX, "ann", "pw");
        // The relative URL is set before the rebuild, and the rebuild appends it after the locale
        // settings with a ';' separator.
        withAccount.setRelativeURL("DB_LOCALE=x");
        withAccount.rebuildDBURLAndDriver();
        assertEquals("jdbc:informix-sqli://db.local:1234/sales:INFORMIXSERVER=ifx;user=ann;password=pw;NEWLOCALE=zh_tw,zh_tw;NEWCODESET=big5,Big5,37532;DB_LOCALE=x",
            withAccount.getDBURL());
        assertEquals("com.informix.jdbc.IfxDriver", withAccount.getDBDriver());
    }

    @Test
    public void equalsComparesNameTypeUrlAndAccountAndCloneCopiesAll()
    {
        DBData data = rebuilt(DBData.MYSQL, "ann", "pw");
        DBData copy = (DBData) data.clone();
        assertNotSame(data, copy);
        assertEquals(data, copy);
        // toString is server:port/database.
        assertEquals("db.local:1234/sales", copy.toString());
        assertEquals(data.getDBDriver(), copy.getDBDriver());
        assertEquals(data.getODBCBridge(), copy.getODBCBridge());

        // the server and port are not compared
        copy.setDatabaseServer("other");
        assertEquals(data, copy);
        // The password takes part in equals, unlike the server.
        copy.setUserPassword("other");
        assertFalse(data.equals(copy));
        // Both a String equal to toString and null compare unequal instead of throwing.
        assertFalse(data.equals("db.local:1234/sales"));
        assertFalse(data.equals(null));
    }

    @Test
    public void typeReadBackFromSerializationStillRebuildsTheUrl() throws Exception
    {
        // The type survives serialization, so a rebuild on the copy still follows this type's URL
        // pattern, which appends the relative URL with '&'.
        DBData copy = (DBData) roundTrip(rebuilt(DBData.MYSQL, "ann", "pw"));
        copy.setRelativeURL("useSSL=false");
        copy.rebuildDBURLAndDriver();
        assertEquals("jdbc:mysql://db.local:1234/sales?useUnicode=true&characterEncoding=Big5&useSSL=false", copy.getDBURL());
        assertEquals("org.gjt.mm.mysql.Driver", copy.getDBDriver());
    }
}

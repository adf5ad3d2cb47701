-- The database, table and account of the report server's tests, on 127.0.0.1 (run by .ci/run).
CREATE DATABASE IF NOT EXISTS reporttest;
CREATE USER IF NOT EXISTS 'reporttool'@'127.0.0.1' IDENTIFIED BY 'reporttool';
CREATE USER IF NOT EXISTS 'reporttool'@'localhost' IDENTIFIED BY 'reporttool';
GRANT SELECT ON reporttest.* TO 'reporttool'@'127.0.0.1';
GRANT SELECT ON reporttest.* TO 'reporttool'@'localhost';
DROP TABLE IF EXISTS reporttest.sales;
CREATE TABLE reporttest.sales (NAME VARCHAR(20) NOT NULL, AMOUNT INT NOT NULL, REGION VARCHAR(20) NOT NULL);
INSERT INTO reporttest.sales VALUES ('APPLE', 3, 'North'), ('PEAR', 5, 'North'), ('PLUM', 2, 'South'), ('KIWI', 4, 'Hawke''s Bay');

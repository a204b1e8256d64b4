/*
 * Bean and persistence-unit names for two database setups, one MySQL and one MyCat. Each has an
 * entity manager, a persistence unit and a transaction manager, and only MyCat also names a JDBC
 * template.
 */
package com.valdanix.device.data.constant;

/**
 * 数据库常量
 */
public class DBConstant {
    public static final String MYSQL_ENTITY_MANAGER = "mySqlEntityManager";
    public static final String MYSQL_PERSISTENCE_UNIT = "mySqlPersistenceUnit";
    public static final String MYSQL_TRANSACTION_MANAGER = "mySqlTransactionManager";

    public static final String MYCAT_ENTITY_MANAGER = "myCatEntityManager";
    public static final String MYCAT_PERSISTENCE_UNIT = "myCatPersistenceUnit";
    public static final String MYCAT_TRANSACTION_MANAGER = "myCatTransactionManager";
    public static final String MYCAT_DATA_SOURCE = "myCatJdbcTemplate";
}

/*
 * Holds process-wide mutable state as public static fields with no synchronization, so any class
 * can read or overwrite them and values live until the process ends. The collections are raw
 * types, so their entries come back as plain Object and need casts. yesNolist starts as null,
 * unlike the other collections. https is the only constant.
 */
package com.pelveno.lqz.lh;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Base {
    public   static int p = 0;
    public   static int code = 0;
    public   static String workId ="";
    public static int TotalScore = 0;
    public static int i = 1;
    public static String Total = "";
    public static String pathL ="";
    public static String carNum = "";
    public static String taskNum = "";
    public static String projectType = "";
    public static String ManType = "";
    public static int price = 0;

    public static List list4Price = new ArrayList();
    public static Map map4Id = new HashMap();
    public static Map map4Price = new HashMap();

    public static int ID = 0;
    public static Map map4Price4 = new HashMap();



    public static Map person4map = new HashMap();

    public static List yesNolist;


    public static String ip = "";

    public static final String https = "https://claims.example:17000/claim/api";


    public static Map department4map = new HashMap();

    public static Map map4file = new HashMap();
}

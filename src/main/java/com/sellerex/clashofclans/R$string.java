/*
 * Static int IDs for the package's string resources, one field per string and each resolved at
 * runtime through Android Resources. The fields are static but not final, so javac cannot inline
 * them as constants and reads them at run time. The private constructor prevents instances.
 */
package com.sellerex.clashofclans;

public final class R$string {
  public static int app_id = 2131623966;
  
  public static int app_name = 2131623967;
  
  public static int backup_api_key = 2131623969;
  
  public static int cadpa_text = 2131623972;
  
  public static int default_web_client_id = 2131624006;
  
  public static int facebook_application_id = 2131624012;
  
  public static int firebase_database_url = 2131624017;
  
  public static int gcm_defaultSenderId = 2131624018;
  
  public static int google_api_key = 2131624019;
  
  public static int google_app_id = 2131624020;
  
  public static int google_crash_reporting_api_key = 2131624021;
  
  public static int google_storage_bucket = 2131624022;
  
  public static int googleplay_clientid = 2131624023;
  
  public static int project_id = 2131624241;
  
  public static int sc_manifest_package_name = 2131624242;
  
  private R$string() {}
}

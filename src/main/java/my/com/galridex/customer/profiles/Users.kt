/*
 * Holds one user's account, session, location and account-number details as plain strings that
 * default to empty, and is Serializable so a whole record can be written or passed as one object.
 */
package my.com.galridex.customer.profiles

import java.io.Serializable

data class Users(var id : String = "",
     var username : String = "",
     var password : String = "",
     var full_name : String = "",
     var contact_no : String = "",
     var session_token : String = "",
     var fcm_token : String = "",
     var location_id : String = "",
     var location_name : String = "",
     var latitude : String = "",
     var longitude : String = "",
     var consignee_no : String = "",
     var acc_no : String = "",
     var version_no : String = ""
) : Serializable

/*
 * Pairs a user's id and name with an fcm_token string, each empty by default.
 */
package my.com.galridex.customer.profiles

import java.io.Serializable

data class Fcm(var user_id : String = "",
	       var username : String = "",
	       var fcm_token : String = "") : Serializable ;

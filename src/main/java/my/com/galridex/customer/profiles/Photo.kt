package my.com.galridex.customer.profiles

import java.io.Serializable

data class Photo(
    var name: String = "",
    var base64: String = ""

) : Serializable {

    // Only the first characters of the encoded image are printed
    override fun toString(): String {
        // take(10) shortens the printed base64 to at most ten characters, so logs stay short;
        // strings under ten print whole.
        return "Photo(name=$name, base64=${this.base64.take(10)})"
    }

}

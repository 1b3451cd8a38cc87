/*
 * Two-value outcome flag with the constants ERROR and SUCCESS.
 */
package my.com.galridex.customer.activities

enum class ApiStatus {
    ERROR,
    SUCCESS
}

/*
 * Maps display labels to document types; getEnum returns the exact-label match, falling back to
 * the first constant, NONE.
 */
package my.com.galridex.customer.enums

enum class DocumentType(val camelCaseValue: String) {
	NONE("NONE"),
	STOCK_IN("Stock In"),
	STOCK_OUT("Stock Out");

	companion object {
		fun getEnum(camelCaseValue: String): DocumentType {
			DocumentType.values().forEach {
				if(it.camelCaseValue == camelCaseValue) {
					return it
				}
			}

			return DocumentType.values().first()
		}
	}
}

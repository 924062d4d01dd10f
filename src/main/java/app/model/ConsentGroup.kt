/*
 * A service's storage disclosure as a dialog shows it: its title, its policy text, and one list of
 * lines for each piece of stored data.
 */
package app.model

data class ConsentGroup(
    val name: String,
    val groupName: String?,
    val vendors: List<NamedList>?
)

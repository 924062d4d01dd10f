/*
 * The languages a layer offers and the one in use.
 */
package app.model

data class ContentSection(
    val languages: List<Credential>,
    val userInputLanguage: Credential
)

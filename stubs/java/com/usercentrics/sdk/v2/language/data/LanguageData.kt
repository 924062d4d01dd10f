// Stands in for the consent SDK's list of the languages a settings version is published in (public model of com.usercentrics.sdk).
package com.usercentrics.sdk.v2.language.data

import kotlinx.serialization.Serializable

@Serializable
data class LanguageData(val languages: List<String> = emptyList()) {
    fun b(): List<String> = languages
}

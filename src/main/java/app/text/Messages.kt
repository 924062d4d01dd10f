package app.text

/**
 * The template ids of the services whose SDKs the consent mediation passes consents to; a service
 * in the settings with one of these ids has its consent applied to that SDK.
 */
class Messages private constructor() {
    fun getFirst(): String = "applovin"

    fun getSecond(): String = "ironsource"

    fun getThird(): String = "unity-ads"

    fun getFourth(): String = "firebase-analytics"

    fun getFifth(): String = "firebase-ads"

    fun getSixth(): String = "firebase-crashlytics"

    fun getSeventh(): String = "chartboost"

    companion object {
        val instance = Messages()
    }
}

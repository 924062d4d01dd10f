package app.region

/**
 * Which of the SDK's default server sets it talks to.
 */
enum class Region {
    WORLD,
    EU
}

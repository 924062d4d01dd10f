/*
 * One titled entry of a service's details: its title and what it shows.
 */
package app.model

data class Route(
    val name: String,
    val description: ConsentBase
)

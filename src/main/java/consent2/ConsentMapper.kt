/*
 * Maps consent records for the consent server.
 */
package consent2

interface ConsentMapper

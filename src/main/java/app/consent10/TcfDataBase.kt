package app.consent10

/**
 * Base of the TC string's segment tables.
 */
abstract class TcfDataBase

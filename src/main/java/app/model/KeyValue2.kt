package app.model

// KeyValue2 — минимальная пара строк.
class KeyValue2(val key: String, val value: String)

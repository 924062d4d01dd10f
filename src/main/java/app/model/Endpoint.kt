package app.model

// Endpoint хранит заголовок, префикс и суффикс.
class Endpoint : AbstractNotice {

    val title: String
    val prefix: String
    val suffix: String

    // Суффикс собирается из элементов списка через разделитель; каждый элемент
    // предварительно проходит через PrefixFormatter.
    constructor(title: String, prefix: String, items: List<String>) : this(
        title,
        prefix,
        items.joinToString(
            kotlin.run {
                // A two-char separator goes only between items, so an empty list gives an empty
                // suffix.
                val cs = CharArray(2)
                cs[0] = (0xffffe137.toInt() xor ((25 - 446061558) xor 0xeaa1451e.toInt())).toChar()
                cs[1] = (cs[0].code xor 0).toChar()
                String(cs).intern()
            },
            transform = PrefixFormatter::format
        )
    )

    /**
     * All construction ends here, and title and prefix default to empty.
     */
    constructor(title: String = "", prefix: String = "", suffix: String) : super() {
        this.title = title
        this.prefix = prefix
        this.suffix = suffix
    }

    private object PrefixFormatter {

        // Перед каждым элементом ставится одна и та же метка.
        fun format(item: String): CharSequence {
            // The same two-char marker goes before every item, including the first.
            val cs = CharArray(2)
            cs[1] = (0x702 xor 0x722).toChar()
            cs[0] = (cs[1].code xor 0x2002).toChar()
            return String(cs).intern() + item
        }
    }
}

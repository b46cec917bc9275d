package l5

/** Takes one log line, as an HTTP logging interceptor hands them out. */
interface j_2 {
    fun j(message: String)
}

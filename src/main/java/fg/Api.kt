package fg

object Api {

    /**
     * The time of the call in milliseconds since the epoch, as the text of a request's timeStamp
     * field.
     */
    fun timeStamp(): String = System.currentTimeMillis().toString()
}

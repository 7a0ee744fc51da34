/*
 * Declares suspending calls that send named outcome events, with or without a value, or a
 * session-end event, each returning an OutcomeEvent.
 */
package id

interface OutcomeEventsController {

    suspend fun sendOutcomeEvent(name: String): OutcomeEvent

    suspend fun sendOutcomeEventWithValue(name: String, value: Float): OutcomeEvent

    suspend fun sendUniqueOutcomeEvent(name: String): OutcomeEvent

    suspend fun sendSessionEndOutcomeEvent(timeElapsedInSeconds: Long): OutcomeEvent
}

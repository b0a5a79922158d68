package unnamed

// Moves [sequence] to a neighbouring position; [arity] selects which of the actions runs.
class SequenceStepLambda(val sequence: s61, val arity: Int) {
  suspend fun invoke() {
    when (arity) {
      0 -> {
        // Cases 0 and 1 move only when the neighbouring position lies within 0 until n();
        // otherwise nothing happens.
        val positionBefore = sequence.k() - 1
        if (positionBefore >= 0) {
          gz3.g(sequence, positionBefore)
        }
      }

      1 -> {
        val positionAfter = sequence.k() + 1
        if (positionAfter < sequence.n()) {
          gz3.g(sequence, positionAfter)
        }
      }

      2 -> gz3.s(sequence, il3.Default, ue(2, null, 3))
      3 -> gz3.g(sequence, sequence.k() - 1)
      else -> gz3.g(sequence, sequence.k() + 1)
    }
  }
}

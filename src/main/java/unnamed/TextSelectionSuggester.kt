/*
 * Asks a TextClassifier to suggest a selection around the packed range and returns the suggested
 * bounds as a new packed range. On API 31 and later, the request asks for a classification as
 * well; when one comes back, it is stored directly into the selection state under that state's
 * lock. Otherwise SelectionManager.classifyText is called to classify the new range separately.
 */
package unnamed

import android.os.Build
import android.view.textclassifier.TextClassifier

class TextSelectionSuggester(
    private val selectionRange: Long,
    private val stateHolder: SelectionManager,
    private val sourceText: CharSequence
) {
    suspend fun invoke(textClassifier: TextClassifier): SimpleTextFieldWrapper {
        val tcManager = textClassifier
        TextSelectionCompat.ensureAvailable()
        val text = sourceText
        // selectionRange is a single Long holding both ends; it is unpacked here and repacked from
        // the suggestion below.
        val rangeStart = SimpleTextFieldWrapper.start(selectionRange)
        val rangeEnd = SimpleTextFieldWrapper.end(selectionRange)

        val textSelectionRequest =
            TextSelectionCompat.newRequestBuilder(
                text,
                rangeStart,
                rangeEnd,
            ).setDefaultLocales(stateHolder.locales())
                .apply {
                    if (Build.VERSION.SDK_INT >= 31) {
                        // Asks that the suggestion carry its own classification, which avoids the
                        // second classifier call below.
                        TextSelectionApi31.includeTextClassification(this)
                    }
                }
                .build()
        val selection = tcManager.suggestSelection(textSelectionRequest)
        val newRange = TextRanges.pack(selection.selectionStartIndex, selection.selectionEndIndex)
        if (Build.VERSION.SDK_INT < 31 || selection.textClassification == null) {
            // This runs before API 31, or whenever the suggestion came back without a
            // classification.
            SelectionManager.classifyText(stateHolder, sourceText, newRange, tcManager)
        } else {
            val lock = stateHolder.lock
            lock.lock()
            try {
                val classificationResult =
                    SelectionClassification(
                        sourceText,
                        newRange,
                        selection.textClassification!!
                    )
                // The value is set while the lock is held, and the finally block releases the lock
                // even if building or storing the classification throws.
                stateHolder.classification.setValue(classificationResult)
            } finally {
                lock.unlock(null)
            }
        }
        return SimpleTextFieldWrapper(newRange)
    }
}

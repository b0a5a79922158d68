// Stand-in for androidx.compose.foundation.text.TextFieldKeyInput (a hardware key reaching a text field): the
// field's value, whether it is editable, its dead-key and selection state, and onChange for each new value;
// dispatch applies typed text (CommitText) to the value and hands the result to onChange.
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class KeyInputHandler {
    public final ComposingState composing = new ComposingState();
    public final DeadKeyState deadKeyState = new DeadKeyState();
    public final boolean enabled;
    public final Object editorState = this;
    public final Object selection = null;
    public final TextLayout textLayout = new TextLayout();
    public final Function1 onChange;
    public final ImeState imeState;
    public EditorValue textState;

    public KeyInputHandler(EditorValue textState, boolean enabled, Function1 onChange, ImeState imeState) {
        this.textState = textState;
        this.enabled = enabled;
        this.onChange = onChange;
        this.imeState = imeState;
    }

    public void dispatch(List commands) {
        EditingContext context = new EditingContext(textState, selection, textLayout.toLayoutInput(), composing);
        for (Object command : commands) {
            // Every command is cast to CommitText, so any other edit command fails here, while
            // Compose applies every kind of EditCommand through its EditProcessor.
            CommitText commit = (CommitText) command;
            context.replace(Math.min(context.start(), context.end()), Math.max(context.start(), context.end()), commit.text);
        }
        textState = new EditorValue(context.resultText, context.resultSelection);
        onChange.invoke(textState);
    }

    /** The field's laid-out text (TextLayoutResultProxy); this stand-in lays out nothing. */
    public static final class TextLayout {
        public Object toLayoutInput() {
            return null;
        }
    }
}

// Stand-in for androidx.compose.ui.text.input.OffsetMapping under its obfuscated name bu3: v is originalToTransformed.
package unnamed;

public interface bu3 {
    int v(int offset);
}

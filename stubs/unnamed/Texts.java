// Part of the Compose stand-in: the leaf nodes that material3 Text, Button, Image and progress indicators reduce to.
package unnamed;

public final class Texts {
    private Texts() {
    }

    public static UiNode text(Composer composer, Object text, Object modifier) {
        UiNode node = new UiNode(UiNode.TEXT);
        node.text = text == null ? "" : text.toString();
        node.modifier = modifier;
        return composer.emit(node);
    }

    public static UiNode button(Composer composer, Object label, Object modifier, Object onClick) {
        // A button is only a text node with a click action, whereas material3 Button draws a
        // container around its content.
        UiNode node = text(composer, label, modifier);
        node.onClick = onClick;
        return node;
    }

    public static UiNode image(Composer composer, Object description, Object modifier) {
        UiNode node = new UiNode(UiNode.IMAGE);
        node.description = description == null ? null : description.toString();
        node.modifier = modifier;
        return composer.emit(node);
    }

    public static UiNode progress(Composer composer, Object modifier) {
        UiNode node = new UiNode(UiNode.IMAGE);
        node.description = "progress";
        node.modifier = modifier;
        return composer.emit(node);
    }

    public static UiNode spacer(Composer composer, Object modifier) {
        UiNode node = new UiNode(UiNode.BOX);
        node.modifier = modifier;
        return composer.emit(node);
    }
}

package engine.core.lib.text;

/**
 * Text wrapped to a width, with colour marks \\yN. TODO(engine)
 */
public class TextBlock {
}

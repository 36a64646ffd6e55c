package host;

/**
 * Stands for AppCompatActivity under the name the dialogs use; it is h.i, the same activity with its
 * minified members. MainActivity and SubActivity extend it.
 */
public class ElementSource extends h.i {
}

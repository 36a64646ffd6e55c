package host;

/**
 * Stands for AppCompatActivity under the name the dialogs use (base./activity./data.ElementSource point here);
 * it is h.i, the same activity with its minified members. MainActivity extends it.
 */
public class ElementSource extends h.i {
}

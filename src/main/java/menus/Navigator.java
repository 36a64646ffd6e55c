package menus;

/** Stands for androidx.core.view.MenuProvider. */
public interface Navigator extends androidx.core.view.MenuProvider {
}

package unnamed;

/**
 * Stand-in for AlertView's OnItemClickListener under the name the code uses: told the AlertView
 * and the position of the chosen button.
 */
public interface AlertItemClickListener {
    void onItemSelect(Object o, int position);
}

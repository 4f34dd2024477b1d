package unnamed;

/**
 * An owned cloth or suit as found by the wardrobe search (ClothDbUtils.searchUserClothByTag).
 */
public interface UserWearable {
}

/** Stand-in for the guides SDK's carousel content of a guide: the ids of its carousel steps. */
package sdk.pendo.io.carousel;

import java.util.List;

public class CarouselContent {
    public List<String> stepIds;
}

package unnamed;

import java.util.List;

/**
 * The server's eCPM lists: by source type and ad id, and by position type.
 */
public class EcpmListBean {
    public List<PositionEcpm> positionEcpmList;
    public List<PositionTypeEcpm> positionTypeEcpmList;

    public static class PositionEcpm implements Comparable<PositionEcpm> {
        public String sourceType;
        public String adId;
        public String ecpm;

        @Override
        public int compareTo(PositionEcpm o) {
            // String.valueOf turns null into "null", so null fields sort as that text instead of
            // throwing.
            int c = String.valueOf(sourceType).compareTo(String.valueOf(o.sourceType));
            // Ties on sourceType are broken by adId.
            return c != 0 ? c : String.valueOf(adId).compareTo(String.valueOf(o.adId));
        }
    }

    public static class PositionTypeEcpm implements Comparable<PositionTypeEcpm> {
        public int positionType;
        public String ecpm;

        @Override
        public int compareTo(PositionTypeEcpm o) {
            // Sorts by positionType alone; ecpm plays no part.
            return Integer.compare(positionType, o.positionType);
        }
    }
}

/*
 * Maps the score query reply into nested holders. The reply has a code and a DataBean, and the
 * DataBean carries a grade name, a total score and an IndexscoreBean of six ScoreBean parts.
 * Callers compare getCode with 200 before reading getData, which returns null until data is set.
 */
package com.caldanor.urbancredit_jinzhong.model.bean;

/**
 * Reply of api/creditScore/queryIndexScore; code 200 is success.
 */
public class DingXiangFenBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String gradename;
        /**
         * This is a primitive int, so an unset total reads as 0, which looks the same as a real
         * score of 0.
         */
        private int totalscore;
        private IndexscoreBean indexscore;

        public String getGradename() {
            return gradename;
        }

        public int getTotalscore() {
            return totalscore;
        }

        public IndexscoreBean getIndexscore() {
            return indexscore;
        }

        public static class IndexscoreBean {

            /**
             * Each of the six parts is a separate ScoreBean reference, and any of them is null if
             * never set, so check it before calling getScore or getIndexname.
             */
            private ScoreBean blxy;
            private ScoreBean initial;
            private ScoreBean additional;
            private ScoreBean jcxy;
            private ScoreBean ability;
            private ScoreBean lhxy;

            public ScoreBean getBlxy() {
                return blxy;
            }

            public ScoreBean getInitial() {
                return initial;
            }

            public ScoreBean getAdditional() {
                return additional;
            }

            public ScoreBean getJcxy() {
                return jcxy;
            }

            public ScoreBean getAbility() {
                return ability;
            }

            public ScoreBean getLhxy() {
                return lhxy;
            }

            public static class ScoreBean {

                private String indexname;
                private int score;

                public String getIndexname() {
                    return indexname;
                }

                public int getScore() {
                    return score;
                }
            }
        }
    }
}

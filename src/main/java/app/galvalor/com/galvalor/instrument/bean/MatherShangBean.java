/*
 * Holds a reply of an int status and a list of entries, each a context string with four result
 * strings and four int values. Members are plain getters and setters with no checks; each result
 * string has a _num partner of the same position, paired by name only, since nothing in the class
 * ties them together.
 */
package app.galvalor.com.galvalor.instrument.bean;

import java.util.List;

public class MatherShangBean {
    /**
     * Stays 0 until setStatus runs.
     */
    private int status;
    /**
     * Null until setData runs; setData keeps the caller's list itself, so later edits to it show
     * through getData.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry; the strings start null and the four ints start at 0, so an unset number cannot be
     * told apart from a real 0.
     */
    public static class DataBean {
        private String context;
        /**
         * result_one to result_four are four fixed fields, so an entry holds at most four results.
         */
        private String result_one;
        private String result_two;
        private String result_three;
        private String result_four;
        /**
         * Matches result_one by name alone; setting one never changes the other.
         */
        private int result_one_num;
        private int result_two_num;
        private int result_three_num;
        private int result_four_num;

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public String getResult_one() {
            return result_one;
        }

        public void setResult_one(String result_one) {
            this.result_one = result_one;
        }

        public String getResult_two() {
            return result_two;
        }

        public void setResult_two(String result_two) {
            this.result_two = result_two;
        }

        public String getResult_three() {
            return result_three;
        }

        public void setResult_three(String result_three) {
            this.result_three = result_three;
        }

        public String getResult_four() {
            return result_four;
        }

        public void setResult_four(String result_four) {
            this.result_four = result_four;
        }

        public int getResult_one_num() {
            return result_one_num;
        }

        public void setResult_one_num(int result_one_num) {
            this.result_one_num = result_one_num;
        }

        public int getResult_two_num() {
            return result_two_num;
        }

        public void setResult_two_num(int result_two_num) {
            this.result_two_num = result_two_num;
        }

        public int getResult_three_num() {
            return result_three_num;
        }

        public void setResult_three_num(int result_three_num) {
            this.result_three_num = result_three_num;
        }

        public int getResult_four_num() {
            return result_four_num;
        }

        public void setResult_four_num(int result_four_num) {
            this.result_four_num = result_four_num;
        }
    }
}

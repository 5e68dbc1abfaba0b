/*
 * Models an account settings reply. DataBean holds the profile fields id, nickname, sign, avatar
 * and mobile, the String flags has_address, is_auth and has_bank, an auth_type, and three nested
 * groups: AddressBean, AuthBean and BankBean. Nothing here ties a flag to whether its group is
 * null, so callers should check both. None of the classes sets any field, so unfilled values stay
 * null.
 */
package com.belvavia.xiyan.bean;

public class SettingInfo {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private AddressBean address;
        private AuthBean auth;
        private BankBean bank;
        private String mobile;
        private String id;
        private String nickname;
        private String sign;
        private String avatar;
        /**
         * has_address, is_auth and has_bank are text, so callers compare their strings rather than
         * read them as booleans.
         */
        private String has_address;
        private String is_auth;
        private String auth_type;
        private String has_bank;

        public AddressBean getAddress() {
            return address;
        }

        public AuthBean getAuth() {
            return auth;
        }

        public BankBean getBank() {
            return bank;
        }

        public String getMobile() {
            return mobile;
        }

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getSign() {
            return sign;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getHas_address() {
            return has_address;
        }

        public String getIs_auth() {
            return is_auth;
        }

        public String getAuth_type() {
            return auth_type;
        }

        public String getHas_bank() {
            return has_bank;
        }

        /**
         * AddressBean pairs a free-text address line with the province, city and area split that
         * other beans here also use.
         */
        public static class AddressBean {
            private String address;
            private String province;
            private String city;
            private String area;

            public String getAddress() {
                return address;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getArea() {
                return area;
            }
        }

        /**
         * AuthBean groups realname, idcard, company, license and idimg as Strings, and is null
         * unless it was filled.
         */
        public static class AuthBean {
            private String realname;
            private String idcard;
            private String company;
            private String license;
            private String idimg;

            public String getRealname() {
                return realname;
            }

            public String getIdcard() {
                return idcard;
            }

            public String getCompany() {
                return company;
            }

            public String getLicense() {
                return license;
            }

            public String getIdimg() {
                return idimg;
            }
        }

        /**
         * Unlike the BankBean in GetBankInfo, this one also carries an id, so the two nested
         * classes are not interchangeable even though they share card, card_name and name.
         */
        public static class BankBean {
            private String card;
            private String card_name;
            private String name;
            private String id;

            public String getCard() {
                return card;
            }

            public String getCard_name() {
                return card_name;
            }

            public String getName() {
                return name;
            }

            public String getId() {
                return id;
            }
        }
    }
}
